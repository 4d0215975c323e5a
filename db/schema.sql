CREATE TABLE snippet (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code TEXT,
	short_description TEXT,
	long_description TEXT,
	refined_description TEXT,
	score INT
);
